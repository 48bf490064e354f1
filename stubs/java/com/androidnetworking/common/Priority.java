// Stand-in for Fast Android Networking (not served): request priority, kept only for the call chain.
package com.androidnetworking.common;

public enum Priority { MEDIUM }
