package com.galteno.apicalls.responsemodels;

/**
 * Reply to Blab/GetBlabSounds. Nothing in it is read.
 */
public class ResponseBlabSounds {
}
