/*
 * Stand-in for the JD Kepler SDK (not served): the attach parameters of a page opening.
 * The callers set nothing on it.
 */
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
