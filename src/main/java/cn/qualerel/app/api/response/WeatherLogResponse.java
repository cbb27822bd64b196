/*
 * Holds a weather answer as Gson reads it: a list of Live entries, each with its weather and
 * temperature kept as text.
 */
package cn.qualerel.app.api.response;

import java.util.List;

/**
 * The weather of a city.
 */
public class WeatherLogResponse {
    /**
     * Null rather than empty when the answer has no lives key, so check it before iterating.
     */
    private List<Live> lives;

    public List<Live> getLives() {
        return lives;
    }

    public void setLives(List<Live> lives) {
        this.lives = lives;
    }

    /**
     * Static, so Gson can build entries without an outer instance.
     */
    public static class Live {
        private String weather;
        private String temperature;

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }
    }
}
