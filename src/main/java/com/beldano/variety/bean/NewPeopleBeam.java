package com.beldano.variety.bean;

/**
 * An entry of the new-user gift list (kept by the screen, not filled yet).
 */
public class NewPeopleBeam {
}
