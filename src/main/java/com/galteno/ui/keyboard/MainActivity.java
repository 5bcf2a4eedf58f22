/*
 * Empty AppCompatActivity subclass that adds no behavior of its own.
 */
package com.galteno.ui.keyboard;

import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
}
