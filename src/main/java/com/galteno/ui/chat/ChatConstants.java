/*
 * Declares an empty class with no fields, constants or methods.
 */
package com.galteno.ui.chat;

public class ChatConstants {
}
