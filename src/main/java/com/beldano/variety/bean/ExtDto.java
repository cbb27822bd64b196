package com.beldano.variety.bean;

/**
 * An entry of meta.brand; no caller reads its members.
 */
public class ExtDto {
}
