/*
 * Carries one public, mutable city name string set by the constructor.
 */
package event;

public class CityEvent {
    public CityEvent(String cityName) {
        this.cityName = cityName;
    }

    public String cityName;
}
