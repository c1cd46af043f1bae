package com.jalratix.housekeeper.constant;

/**
 * City codes of the cities the app is open in; login is refused for any other city.
 */
public final class CityCodes {

    /**
     * Beijing, Tianjin, Shenzhen, Nanjing, Hengqin (Macau), Guangzhou, Chongqing, Changsha,
     * Hangzhou, Dongguan, Huizhou, Wuhan: the codes CityCodeUtil knows.
     */
    public static final String[] cityCodeArray = {
            "010", "022", "0755", "025", "853", "020", "023", "0731", "0571", "0769", "0752", "027"
    };
}
