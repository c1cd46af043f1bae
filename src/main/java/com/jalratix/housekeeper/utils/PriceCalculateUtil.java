/*
 * Formats a price by appending "万元" to its toString text, for example 350 becomes "350万元"; null
 * gives an empty string.
 */
package com.jalratix.housekeeper.utils;

public class PriceCalculateUtil {

    public static String CalcuatePrice(Object _price) {

        StringBuffer sb = new StringBuffer();
        if (_price == null) {
            return sb.toString();
        }


        try{
            String temp = _price.toString();
            sb.append(temp).append("万元");
        }catch (Exception e){
            e.printStackTrace();

        }

        return sb.toString();
    }


}
