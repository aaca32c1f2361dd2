/*
 * Single-method contract: validate receives an input string and answers whether it is accepted.
 */
package com.meituan.passport.login;

public interface InputValidator {
    boolean validate(String input);
}
