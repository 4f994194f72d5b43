package com.oblalix.hiddencameradetector.App_Cont;

/**
 * Room screen that Location opens for the outside: the same back button and native banner ad as
 * Bedroom, under its own title in the manifest.
 */
public class Outside extends Bedroom {
}
