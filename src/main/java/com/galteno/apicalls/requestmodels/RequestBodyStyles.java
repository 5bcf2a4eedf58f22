/*
 * Holds a date-time string, an integer gender and a color hex code, set only through the
 * constructor since there are no getters or setters.
 */
package com.galteno.apicalls.requestmodels;

public class RequestBodyStyles {
    private String datetime;
    private int gender;
    private String colorHexCode;


    public RequestBodyStyles(String datetime, int gender, String colorHexCode) {
        this.datetime = datetime;
        this.gender = gender;
        this.colorHexCode = colorHexCode;
    }
}
