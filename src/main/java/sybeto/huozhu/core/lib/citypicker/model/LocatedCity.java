package sybeto.huozhu.core.lib.citypicker.model;

/** The city the device is in; the picker shows it first. Nothing reads its coordinates, so they are not kept. */
public class LocatedCity extends City {

    /**
     * A tap on the located entry passes this object to onPick.
     */
    public LocatedCity(String name, String adcode, double latitude, double longitude) {
        super(name, adcode);
    }
}
