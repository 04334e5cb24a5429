/*
 * Keeps the Context and HttpConfiguration given at construction as protected fields for subclasses
 * to use.
 */
package com.solmelio.gansu.common.net.base;

import android.content.Context;

import com.solmelio.gansu.common.net.http.HttpConfiguration;

public class BaseDao {
    protected Context context;
    protected HttpConfiguration configuration;

    public BaseDao(Context context, HttpConfiguration configuration) {
        this.context = context;
        this.configuration = configuration;
    }
}
