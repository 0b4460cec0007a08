package com.aldabex.mobile.fortersdk;

/** Whether the SDK's event components run (ComponentsImpl.status). */
public enum ComponentsStatus {
    ACTIVE,
    INACTIVE
}
