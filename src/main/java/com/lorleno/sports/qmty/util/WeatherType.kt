/*
 * Maps integer weather codes to enum constants that carry a Chinese description, with INVALID
 * (code 0) as the fallback for any unknown code.
 */
package com.lorleno.sports.qmty.util

enum class WeatherType(var type: Int, var desc: String) {
    INVALID(0, "未知"),

    /**
     * 晴天
     */
    WeatherSunny(1, "晴天"),

    /**
     * 阴天
     */
    WeatherCloudy(2, "阴天"),

    /**
     * 多云
     */
    WeatherPartlyCloudy(3, "多云"),

    /**
     * 有雾
     */
    WeatherFoggy(4, "有雾"),

    /**
     * 薄雾
     */
    WeatherMist(5, "薄雾"),

    /**
     * 雪
     */
    WeatherSnow(6, "雪"),

    /**
     * 阴转雨
     */
    WeatherGloomyToRainy(7, "阴转雨"),

    /**
     * 多云转雨
     */
    WeatherCloudyToRainy(8, "多云转雨"),

    /**
     * 多云转雪
     */
    WeatherCloudyToSnowy(9, "多云转雪"),

    /**
     * 阴转雷暴
     */
    WeatherOvercastThunderstorm(10, "阴转雷暴"),

    /**
     * 有多云转雷暴
     */
    WeatherCloudyToThunderstorm(11, "有多云转雷暴"),
    ;

    companion object {
        /**
         * Linear scan of values() that returns the first constant whose type matches, so 3 gives
         * WeatherPartlyCloudy while 12 or -1 gives INVALID; because type is a var, changing a
         * constant's code changes later lookups.
         */
        fun fromType(type :Int) :WeatherType {
            for (weather in WeatherType.values()) {
                if (weather.type == type) return weather
            }
            return INVALID
        }
    }

}
