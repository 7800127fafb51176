/*
 * Maps a numeric weather type code to a background drawable and to the name of an SVGA animation
 * file, through one shared instance that holds no state.
 */
package com.lorleno.sports.qmty.util;

import zd.DrawableRes2;

public final class WeatherBgUtil {
    public static final WeatherBgUtil INSTANCE = new WeatherBgUtil();

    private WeatherBgUtil() {
    }

    /**
     * Compares the code with each WeatherType's getType value in turn; sunny, and any code that
     * matches none of the listed types, both fall through to the same default drawable.
     */
    public final int getBgResId(int type) {
        if (type != WeatherType.WeatherSunny.getType()) {
            if (type == WeatherType.WeatherCloudy.getType()) {
                return DrawableRes2.me;
            }
            if (type == WeatherType.WeatherPartlyCloudy.getType()) {
                return DrawableRes2.mm;
            }
            if (type == WeatherType.WeatherFoggy.getType()) {
                return DrawableRes2.m8;
            }
            if (type == WeatherType.WeatherMist.getType()) {
                return DrawableRes2.mf;
            }
            if (type == WeatherType.WeatherSnow.getType()) {
                return DrawableRes2.mx;
            }
            if (type == WeatherType.WeatherGloomyToRainy.getType()) {
                return DrawableRes2.mb;
            }
            if (type == WeatherType.WeatherCloudyToRainy.getType()) {
                return DrawableRes2.mc;
            }
            if (type == WeatherType.WeatherCloudyToSnowy.getType()) {
                return DrawableRes2.mi;
            }
            if (type == WeatherType.WeatherOvercastThunderstorm.getType()) {
                return DrawableRes2.m9;
            }
            if (type == WeatherType.WeatherCloudyToThunderstorm.getType()) {
                return DrawableRes2.mw;
            }
        }
        return DrawableRes2.m0;
    }

    /**
     * Resolves the code through WeatherType.Companion.fromType. Rain and thunderstorm types share
     * one file, the two snow types share another, and fog and mist share a third.
     */
    public final String getSvgaFile(int type) {
        WeatherType weatherType = WeatherType.Companion.fromType(type);
        if (weatherType == null) {
            return "";
        }
        switch (weatherType) {
            case WeatherGloomyToRainy:
            case WeatherCloudyToRainy:
            case WeatherOvercastThunderstorm:
            case WeatherCloudyToThunderstorm:
                return "run.svga";
            case WeatherSnow:
            case WeatherCloudyToSnowy:
                return "ruq.svga";
            case WeatherFoggy:
            case WeatherMist:
                return "ruu.svga";
            // Sunny, cloudy and partly cloudy have a background in getBgResId but no animation
            // here, so like unknown codes they get an empty name.
            default:
                return "";
        }
    }
}
