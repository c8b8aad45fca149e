// Stand-in for the analytics SDK, which can't be had here: its progress callback.
package com.transsion.athena.data;

public interface StepCallBack {
    void step(int step, int maxStep, String msg);
}
