// Stand-in for FlycoTabLayout's CustomTabEntity: a tab's title and its icons (0 = none).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
