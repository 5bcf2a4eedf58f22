package com.galteno.mvp;

/**
 * Holds at most one view. hasView is false after clearView.
 */
public class ViewHolder<T extends LoginView> {

    private T view;


    public void clearView() {
        view= null;
    }

    public void setView(T view) {
        this.view = view;
    }
    public boolean hasView() {
        return view != null;
    }

    public boolean isViewAttached() {
        return hasView();
    }

    public T getView() {
        return view;
    }

    /**
     * A screen hands itself in when it starts; its presenter answers it until detachView.
     */
    public void attachView(T view) {
        setView(view);
    }

    public void detachView() {
        clearView();
    }

}
