// Stand-in for Fast Android Networking (not served): the error handed to onError.
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(String message) { super(message); }
}
