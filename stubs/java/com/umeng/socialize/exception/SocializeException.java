package com.umeng.socialize.exception;

/**
 * Stand-in for the Umeng social SDK's error type, handed to UMAuthListener on a failed sign-in.
 */
public class SocializeException extends Exception {
}
