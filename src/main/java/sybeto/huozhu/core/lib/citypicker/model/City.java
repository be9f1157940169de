/*
 * One city as a name and an administrative code. The no-argument constructor and the setters let
 * fastjson fill it from the city_name and adcode keys of cities.json.
 */
package sybeto.huozhu.core.lib.citypicker.model;

public class City {

    private String city_name;
    private String adcode;

    public City() {
    }

    public City(String city_name, String adcode) {
        this.city_name = city_name;
        this.adcode = adcode;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }
}
