package com.galteno.ui.createbroadcast;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.EventSoundData;
import com.galteno.apicalls.responsemodels.SoundsBean;
import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.ui.keyboard.api.responsemodels.CategoryBean;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a stock sound clip from the local catalogue: the categories run along the bottom, the
 * chosen category's clips for the user's gender fill the list, and the search box finds categories
 * by name. The chosen clip is posted as EventSoundData, which the screen that opened this one
 * turns into a blab, and this screen closes.
 */
public class CategoriesActivity extends BaseActivity implements SoundsAdapter.SoundSelectionListener {

    @BindView(R.id.rcvCategories)
    RecyclerView rcvCategories;

    @BindView(R.id.lvSounds)
    ListView lvSounds;

    @BindView(R.id.etSearchCategory)
    AutoCompleteTextView etSearchCategory;

    AppPreferences userSession;
    AppPreferences userProfile;
    AdapterCategories categoriesAdapter;
    SoundsDatabaseHelper soundDatabase;
    Bus eventBus;

    private List<CategoryBean> categories;
    private ArrayList<SoundsBean> sounds = new ArrayList<>();
    private CategoriesAdapter searchAdapter;

    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_categories;
    }

    @OnClick(R.id.imgBtnBack)
    public void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categories = soundDatabase.getAllCategories();
        categoriesAdapter.setActivity(this);
        categoriesAdapter.setCategories(categories);
        rcvCategories.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcvCategories.setAdapter(categoriesAdapter);

        searchAdapter = new CategoriesAdapter(this, userProfile, categories, soundDatabase);
        etSearchCategory.setAdapter(searchAdapter);
        etSearchCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CategoryBean found = searchAdapter.getCategory(position);
                etSearchCategory.setText(found.getName(), false);
                for (int i = 0; i < categories.size(); i++) {
                    if (categories.get(i).getCategoryId() == found.getCategoryId()) {
                        categoriesAdapter.selectCategory(i);
                        rcvCategories.scrollToPosition(i);
                        break;
                    }
                }
            }
        });

        if (!categories.isEmpty()) {
            categoriesAdapter.selectCategory(categoriesAdapter.getSelectedPosition());
        }
    }

    /**
     * Lists every clip of the category for the user's gender. No subcategory has id 0, so
     * excluding it keeps them all.
     */
    public void goToCategory(int categoryId) {
        sounds = soundDatabase.getSoundsExcludingSubCategory(categoryId, 0, getGender());
        lvSounds.setAdapter(new SoundsAdapter(sounds, this));
    }

    /**
     * The same rule as RecordingScreenActivity: the signed-in user's gender, else 2 when the saved
     * profile says other than 1, else 1.
     */
    private int getGender() {
        int gender = 1;
        try {
            if (userSession.getSignin().getResult() != null) {
                gender = userSession.getSignin().getResult().getUserDetails().getGender();
            } else if (userSession.getProfileData().getResult().getGender() != 1) {
                gender = 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gender;
    }

    @Override
    public void onSoundSelected(String path, String name, int audioId) {
        for (SoundsBean sound : sounds) {
            if (sound.getSoundId() == audioId) {
                eventBus.post(new EventSoundData(sound));
                break;
            }
        }
        finish();
    }
}
