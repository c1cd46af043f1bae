/*
 * Adds no fields or methods, so it carries exactly what HkBean defines.
 */
package com.jalratix.housekeeper.main.bean;

public class RcodeBean extends HkBean {
}
