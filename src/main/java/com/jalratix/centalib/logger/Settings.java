package com.jalratix.centalib.logger;

/**
 * Settings of a {@link Printer}: returned by {@link Printer#init(String)} and
 * {@link Printer#getSettings()}.
 */
public final class Settings {
}
