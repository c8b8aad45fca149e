// Stand-in for the ad-mediation SDK, which can't be had here: the type of an intercepted click.
package com.zero.common.bean;

public class InterceptAdapter {
}
