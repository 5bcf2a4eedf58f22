/*
 * Loading and error callbacks that presenters invoke on a login screen.
 */
package com.galteno.mvp;

public interface LoginView {

    public  void   showError(Exception e);
    public  void   showError(Throwable e);
    public   void  showLoading();
    public  void   hideLoading();

}
