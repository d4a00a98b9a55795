package com.mimelia.huishanfus.base;

/** What every answer of the server carries: status 1 success, 2 or -1 with a message to show. */
public class BaseBean {
    public int status;
    public String message;
}
