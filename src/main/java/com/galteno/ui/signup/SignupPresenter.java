/*
 * Drives the sign-up screen: signup validates the form fields in a fixed order, posts a sign-up
 * request through blabService, and after a 200 response starts a two-step chat login. That login
 * runs as ChatLoginTask, whose completion launches ChatSignInTask; that task saves credentials,
 * signs in to the XMPP server, broadcasts a logged-in intent and, through ChatSignInCallback,
 * starts LiveAppService. Separate entry points download sound catalogue updates into the local
 * databases and load or upload phone contacts. All network and contact work is subscribed on
 * ioScheduler and observed on mainScheduler, and the context saved by signup is shared with the
 * chat tasks.
 */
package com.galteno.ui.signup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.blab.galteno.R;
import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.requestmodels.ContactToSyncRequestModel;
import com.galteno.apicalls.requestmodels.RequestSignupModel;
import com.galteno.ui.keyboard.api.responsemodels.CategoryBean;
import com.galteno.apicalls.responsemodels.ResponseSignin;
import com.galteno.apicalls.responsemodels.ResponseSyncContacts;
import com.galteno.apicalls.responsemodels.ResponseUpdatesBlabSounds;
import com.galteno.apicalls.responsemodels.SoundsBean;
import com.galteno.ui.keyboard.api.responsemodels.SubcategoryBean;
import com.galteno.apicalls.responsemodels.SystemUpdateBeam;
import com.galteno.chat.prefs.AppPreferences;
import com.galteno.chat.service.LiveAppService;
import com.galteno.chat.xmpp.XmppConnectionManager;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.database.SystemUpdateDatabase;
import com.galteno.mvp.FacebookLoginPresenter;
import com.galteno.utils.AppUtils;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.logging.Logger;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;
import rx.Subscriber;

/**
 * Presenter for the sign-up screen
 */
public class SignupPresenter extends FacebookLoginPresenter<SignupView> implements FacebookCallback<LoginResult> {


    /**
     * Schedulers and services are public so the members injector can assign them; they are null
     * until injection, so the presenter must not make requests before then.
     */
    public
    Scheduler mainScheduler;
    public
    Scheduler ioScheduler;
   public
   BlabService blabService;
   /**
    * Used only by syncContacts; all other requests go through blabService.
    */
   public
   BlabService contactsService;

    /**
     * Target of the sound catalogue writes in updateBlabSounds; it is package-private and set by
     * the injector in this package.
     */
    SoundsDatabaseHelper blabDatabase;

    /**
     * Stores the modified date recorded after each applied catalogue update.
     */
    SystemUpdateDatabase systemUpdateStore;

    /**
     * Saved by signup and read later by the chat tasks and the sign-in callback for preferences,
     * broadcasts and starting the service; it is null until signup runs.
     */
    private Context context;

    /**
     * Non-null while a ChatLoginTask is pending; startChatLogin uses it to avoid starting a second
     * one, and it is cleared when the task finishes or is cancelled.
     */
    private SignupPresenter.ChatLoginTask loginTask = null;


    private boolean isValidEmail(CharSequence email) {
        // Null yields false without touching the pattern; otherwise the whole string must match
        // Android's EMAIL_ADDRESS pattern.
        return (email != null) && (Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }

    private boolean isValidPhone(String phonenumber) {
        // The argument must be non-null, since the matcher is built from it; signup calls this
        // only after its empty check.
        return android.util.Patterns.PHONE.matcher(phonenumber).matches();
    }

    private boolean loginChat(String username, String password) {
        // Any exception from the XMPP login, including unchecked ones, is printed and turned into
        // false, so callers learn only whether the login succeeded.
        try {
            XmppConnectionManager.getInstance().login(username, password);
            return true;

        } catch (SmackException.NoResponseException ex) {
            ex.printStackTrace();
        } catch (SmackException.NotConnectedException ex) {
            ex.printStackTrace();
        } catch (XMPPException ex) {
            ex.printStackTrace();
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    // Returns the password length, or -1 when there is no password
    private int passwordLength(String password) {
        if (password != null) {
            return password.length();
        }
        // Returning -1 for null keeps a missing password below any minimum-length check.
        return -1;
    }


    // Calculates the user's age from the given date of birth
    public int calculateAge(int DobYears, int DobMonths, int DobDays) {
        int age = 0;
        Calendar cal = Calendar.getInstance();
        // Get current date
        int curYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to compare it with the one-based birth
        // month taken from the date string.
        int curMonth = cal.get(Calendar.MONTH) + 1;
        int curDay = cal.get(Calendar.DAY_OF_MONTH);

        // here is calculating as per current date current age
        age = curYear - DobYears;

        // The year difference is reduced by one when the birthday has not yet arrived this year.
        // For example, with today in month 6 on day 15, a birth month of 7, or month 6 on day 20,
        // lowers it, while month 6 on day 15 keeps it.
        if (DobMonths > curMonth) { // this month can't be counted!
            age--;
        } else if (DobMonths == curMonth) { // if it is birthmonth
            if (DobDays > curDay) { // but date is not yet reached, we can't count it
                age--;
            }
        }
        return age;
    }


    Observable<List<ContactToSyncRequestModel>> loadContacts(final Context context) {
        // defer postpones reading the contacts until subscription, so the read happens on
        // whichever scheduler the caller subscribes on rather than when this method is called.
        return Observable.defer(new Func0<Observable<List<ContactToSyncRequestModel>>>() {
            @Override
            public Observable<List<ContactToSyncRequestModel>> call() {
                return Observable.just(AppUtils.getPhoneContacts(context));
            }
        });
    }


    /**
     * sign up user
     *
     * @param activity screen that shows validation messages
     * @param name     name from UI
     * @param email    email from UI
     */
    public void signup(Context applicationContext, final SignupActivity activity, final String name, final String email, final String password, String confirm_password, String gender, String birthDate, final String phoneNumber) {
        // Stored before validation so that the chat tasks started after a successful sign-up can
        // use it.
        this.context = applicationContext;


        // Check if name is properly added by user
        if (TextUtils.isEmpty(name)) {
            // The checks run as one else-if chain: only the first failing field shows its message,
            // and the request is sent only when every check passes.
            activity.showMessage(activity.getResources().getString(R.string.string_enter_name));
        }
        // Check if email is properly added by user
        else if (TextUtils.isEmpty(email)) {
            activity.showMessage(activity.getResources().getString(R.string.string_enter_email));
        }
        // Check if email is valid email though user
        else if (!TextUtils.isEmpty(email) && !isValidEmail(email)) {
            activity.showMessage(activity.getResources().getString(R.string.string_enter_valid_email));
        }


        // Check if phone number is properly added by user
        else if (TextUtils.isEmpty(phoneNumber)) {
            activity.showMessage(activity.getResources().getString(R.string.string_please_enter_phone_number));
        }
        // Check if phone number is a valid phone number
        else if (!TextUtils.isEmpty(phoneNumber) && !isValidPhone(phoneNumber)) {
            activity.showMessage(activity.getResources().getString(R.string.string_enter_valid_phone_number));
        }

        // Check if password is properly added by user
        else if (TextUtils.isEmpty(password)) {
            activity.showMessage(activity.getResources().getString(R.string.string_enter_password));
        }
        // Check if password is length is equals or more than 6 characters
        else if (!TextUtils.isEmpty(password) && passwordLength(password) < 6) {
            activity.showMessage(activity.getResources().getString(R.string.string_password_length));
        }
        // Check if confirm password is properly added by user
        else if (TextUtils.isEmpty(confirm_password)) {
            activity.showMessage(activity.getResources().getString(R.string.string_enter_confirm_password));
        }
        // Check if password is length is equals or more than 6 characters
        else if (!TextUtils.isEmpty(password) && passwordLength(password) < 6) {
            activity.showMessage(activity.getResources().getString(R.string.string_password_length));
        }

        // Check if both passwords matches or not
        else if (!password.equals(confirm_password)) {
            activity.showMessage(activity.getResources().getString(R.string.string_enter_password_confirm_password));
        }
        // Check if Gender is selected by user or not
        else if (TextUtils.isEmpty(gender)) {
            activity.showMessage(activity.getResources().getString(R.string.string_enter_gender));
        }
        // Check if Date of Birth is added by user or not
        else if (TextUtils.isEmpty(birthDate)) {
            activity.showMessage(activity.getResources().getString(R.string.string_please_enter_dob));
        } else {
            if (!TextUtils.isEmpty(birthDate)) {

                // Check if minimum age is properly 10+ or not
                String[] dateSplitter = birthDate.split("/");
                // The date is split on '/' and read as day/month/year. Fewer than three pieces, or
                // a non-numeric piece, lands in the catch below and shows the invalid-date
                // message, while extra pieces are ignored.
                try {
                    final int DobYears = Integer.parseInt(dateSplitter[2]);
                    final int DobMonths = Integer.parseInt(dateSplitter[1]);
                    final int DobDays = Integer.parseInt(dateSplitter[0]);

                    final int age = calculateAge(DobYears, DobMonths, DobDays);
                    // Anyone whose computed age is under 10 is stopped here, before any request is
                    // built.
                    if (age < 10) {
                        activity.showMessage(activity.getResources().getString(R.string.string_minimum_age));
                        return;
                    }
                } catch (ArrayIndexOutOfBoundsException | NumberFormatException ex) {
                    ex.printStackTrace();
                    activity.showMessage(activity.getResources().getString(R.string.string_invalid_dob));
                    return;
                }
            }

            // Setting values in requestSignUp Model class to send to server
            RequestSignupModel requestSignupModel = new RequestSignupModel();
            requestSignupModel.setPassword(password);
            // The device token is read from Firebase at the moment of sign-up and is sent along
            // with the fixed device type ANDROID.
            requestSignupModel.setDeviceToken(FirebaseInstanceId.getInstance().getToken());
            requestSignupModel.setDeviceType("ANDROID");
            requestSignupModel.setEmailAddress(email);
            requestSignupModel.setName(name);
            requestSignupModel.setPhoneNumber(phoneNumber);

            // contentEquals is exact and case-sensitive: Male maps to 1, Female to 2, and any
            // other value is sent as 0.
            int genderInt = 0;
            if (gender.contentEquals("Male")) {
                genderInt = 1;
            } else if (gender.contentEquals("Female")) {
                genderInt = 2;
            }
            requestSignupModel.setGender(genderInt);
            requestSignupModel.setDob(birthDate);
            // The loading indicator is hidden in onNext; onError passes the error to the view's
            // showError instead.
            getView().showLoading();

            // Call SignupAPI
            blabService.signup(requestSignupModel).subscribeOn(ioScheduler).observeOn(mainScheduler)
                    .subscribe(new Subscriber<ResponseSignin>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            getView().showError(e);
                        }

                        @Override
                        public void onNext(ResponseSignin signUpModels) {
                            getView().hideLoading();
                            getView().onSignInSuccess(signUpModels);

                            // Check if there is no error from server and we successfully signed up we will start chat login
                            if(signUpModels.getResponseCode() == 200) {
                                startChatLogin(String.valueOf(signUpModels.getResult().getUserDetails().getUserId()), password);
                            }
                        }
                    });
        }
    }


    // In this method we are getting updates for blab sound from server and updating the local database
    public void updateBlabSounds(final String lastUpdate) {
        // Captured before the request is sent, so the modified date stored afterwards marks when
        // the request began, not when the writes finished.
        final Date requestDate = new Date();
        // retry(3L) resubscribes up to three more times after an error before onError logs the
        // message.
        blabService.getUpdatesForBlabSounds(lastUpdate).retry(3L).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(new Subscriber<ResponseUpdatesBlabSounds>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.log(e.getMessage());
            }

            @Override
            public void onNext(final ResponseUpdatesBlabSounds response) {
                // Only a 200 response is applied; any other code is ignored.
                if (response.getResponseCode() == 200) {
                    Logger.log("Me Found");
                    Logger.log(response.toString());
                    // onNext arrives on mainScheduler, so the database writes are moved to a new
                    // thread started at maximum priority.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ResponseUpdatesBlabSounds.ResultUpdatesSounds.Category category = response.getResult().getCategories();
                            ResponseUpdatesBlabSounds.ResultUpdatesSounds.SubCategory subCategory = response.getResult().getSubCategories();
                            ResponseUpdatesBlabSounds.ResultUpdatesSounds.Sound soundBeam = response.getResult().getSounds();

                            // Each section's add, update and delete getters must return non-null
                            // lists, since size() is called on every one.
                            List<CategoryBean> categoriesAdd = category.getAdd();
                            List<CategoryBean> categoriesUpdate = category.getUpdate();
                            List<Integer> categoriesDelete = category.getDelete();

                            List<SubcategoryBean> subCategoriesAdd = subCategory.getAdd();
                            List<SubcategoryBean> subCategoriesUpdate = subCategory.getUpdate();
                            List<Integer> subCategoriesDelete = subCategory.getDelete();

                            List<SoundsBean> soundsAdd = soundBeam.getAdd();
                            List<SoundsBean> soundsUpdate = soundBeam.getUpdate();
                            List<Integer> soundsDelete = soundBeam.getDelete();

                            // Changes are applied in the order categories, subcategories, then
                            // sounds, each as add, update, delete; empty lists cause no database
                            // call.
                            if (categoriesAdd.size() > 0) {
                                blabDatabase.insertCategories(categoriesAdd);
                            }

                            if (categoriesUpdate.size() > 0) {
                                blabDatabase.updateCategories(categoriesUpdate);
                            }

                            if (categoriesDelete.size() > 0) {
                                blabDatabase.deleteCategories(categoriesDelete);
                            }

                            if (subCategoriesAdd.size() > 0) {
                                blabDatabase.insertSubCategories(subCategoriesAdd);
                            }

                            if (subCategoriesUpdate.size() > 0) {
                                blabDatabase.updateSubCategories(subCategoriesUpdate);
                            }

                            if (subCategoriesDelete.size() > 0) {
                                blabDatabase.deleteSubCategories(subCategoriesDelete);
                            }

                            if (soundsAdd.size() > 0) {
                                blabDatabase.insertSounds(soundsAdd);
                            }

                            if (soundsUpdate.size() > 0) {
                                blabDatabase.updateSounds(soundsUpdate);
                            }

                            if (soundsDelete.size() > 0) {
                                blabDatabase.deleteSounds(soundsDelete);
                            }


                            // After all writes, a record of update type 1 is stored with
                            // requestDate formatted as yyyy/MM/dd HH:mm:ss in the default time
                            // zone.
                            SystemUpdateBeam systemUpdateBeam = new SystemUpdateBeam();
                            systemUpdateBeam.setUpdateType(1);
                            systemUpdateBeam.setModifiedDate(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(requestDate));
                            systemUpdateStore.updateModifiedDate(systemUpdateBeam);
                            Logger.log("Done...");
                        }
                    });
                    thread.setPriority(Thread.MAX_PRIORITY);
                    thread.start();
                }
            }
        });
    }

    // On this method we are starting chat Login Task
    void startChatLogin(String userId, String password) {

        // A second call while a login task is pending does nothing; exceptions from creating or
        // executing the task are printed.
        if (loginTask == null) {
            try {
                loginTask = new ChatLoginTask(userId, password);
                loginTask.execute((Void) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    void syncContacts(List<ContactToSyncRequestModel> contactsList) {
        // The response is only logged; errors are logged by their message and not reported to the
        // view.
        contactsService.syncUserContacts(contactsList).subscribeOn(ioScheduler).observeOn(mainScheduler)
                .subscribe(new Subscriber<ResponseSyncContacts>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(e.getMessage());
                    }

                    @Override
                    public void onNext(ResponseSyncContacts model) {
                        Logger.log(model.toString());
                    }
                });
    }

    public void loginWithFacebook(Activity activity) {

        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"));
    }


    void fetchAndSyncContacts() {

        // The view is cast to Context, so the view must be a Context such as an Activity or the
        // cast throws. Errors from loading contacts are dropped, and in that case showContacts is
        // not called.
        loadContacts((Context) getView())
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(new Subscriber<List<ContactToSyncRequestModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<ContactToSyncRequestModel> list) {
                        getView().showContacts(list);
                    }
                });

    }


    /**
     * Runs the first chat login on a background thread and, when it finishes, starts
     * ChatSignInTask; it holds the credentials passed to startChatLogin.
     */
    public class ChatLoginTask extends AsyncTask<Void, Void, Boolean> {

        String userId = "";
        String userName = "";
        String password = "";

        /**
         * The single user ID argument fills both userName and userId.
         */
        public ChatLoginTask(String userId, String password) {
            this.userName = userId;
            this.userId = userId;
            this.password = password;
        }

        @Override
        protected Boolean doInBackground(Void... params) {

         return  connectChat(params);
        }

        protected Boolean connectChat(Void... params){
            // A connect attempt follows only a successful login, and its exceptions are printed;
            // the method returns null whatever the outcome.
            if (loginChat(userName, password)) {
                try {
                    XmppConnectionManager.getInstance().connect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }


        @Override
        protected void onPostExecute(final Boolean success) {
            onLoginResult(success);
        }

        /**
         * The argument is not read: loginTask is cleared so a later startChatLogin can run again,
         * and the sign-in task starts whatever the first login did.
         */
        protected void onLoginResult(Boolean result){
            loginTask = null;

            // Sign in to the chat server
            ChatSignInTask signinTask = new ChatSignInTask(userName, password, this.userId, new ChatSignInCallback() {

                @Override
                public void onResult(Boolean isSuccess) {

                    try {
                        // isSuccess is never null here, because signInChat returns only true or
                        // false; on success the service is started only if it is not already
                        // running.
                        if (isSuccess) {
                            if (!LiveAppService.isServiceRunning(context)) {
                                context.startService(new Intent(context, LiveAppService.class));
                                Log.e("", " " + XmppConnectionManager.getInstance().getConnectionState(context));
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            signinTask.execute();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onCancelled() {
            // Clearing the field on cancellation lets startChatLogin create a new task.
            loginTask = null;
        }

    }


    /**
     * Signs in to the chat server on a background thread with the full user@server name, and
     * reports the outcome on the main thread through ChatSignInCallback.
     */
    public class ChatSignInTask extends AsyncTask<Void, Void, Boolean> {
        String userName;
        String password;
        String deviceToken;

        /**
         * Must be non-null, because notifyCallback calls it without a check.
         */
        public ChatSignInCallback callback = null;

        public ChatSignInTask(String userName, String password, String deviceToken, ChatSignInCallback inCallback) {
            this.userName = userName;
            this.password = password;
            this.deviceToken = deviceToken;

            this.callback = inCallback;

        }

        @Override
        protected Boolean doInBackground(Void... params) {

            return signInChat(params);
        }

        protected Boolean signInChat(Void... params) {


            // Credentials are saved to preferences before the login, so they are stored even if
            // the login then fails.
            try {
                AppPreferences.setUser(SignupPresenter.this.context, this.userName);
                AppPreferences.setPassword(SignupPresenter.this.context, this.password);
                AppPreferences.setUsername(SignupPresenter.this.context, deviceToken);
                XmppConnectionManager.getInstance().login(
                        this.userName + "@" + XmppConnectionManager.serverName, password, deviceToken);
                // The broadcast is sent only after login returns without throwing.
                context.sendBroadcast(new Intent("liveapp.loggedin"));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Retry the chat sign-in once
            try {
                // The second attempt repeats exactly the same steps; every exception type is
                // caught and printed, and false is returned only when both attempts fail.
                AppPreferences.setUser(SignupPresenter.this.context, this.userName);
                AppPreferences.setPassword(SignupPresenter.this.context, this.password);
                AppPreferences.setUsername(SignupPresenter.this.context, deviceToken);
                XmppConnectionManager.getInstance().login(
                        this.userName + "@" + XmppConnectionManager.serverName, password, deviceToken);
                context.sendBroadcast(new Intent("liveapp.loggedin"));
                return true;
            } catch (XMPPException e) {
                e.printStackTrace();
            } catch (SmackException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            notifyCallback(success);
        }

        protected void notifyCallback(Boolean result) {
            // Runs on the main thread after doInBackground; result is the Boolean returned by
            // signInChat.
            callback.onResult(result);
        }
    }

    /**
     * Receives the outcome of ChatSignInTask; the implementation in onLoginResult starts
     * LiveAppService on success.
     */
    public interface ChatSignInCallback {
        void onResult(Boolean success);
    }

}
