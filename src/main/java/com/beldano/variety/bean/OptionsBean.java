/*
 * Declares no fields or methods, so it carries no data of its own.
 */
package com.beldano.variety.bean;

public class OptionsBean {
}
