/*
 * Declares one contract: a source that loads the list of CarInfo entries and delivers the result
 * to an ApiObserver.
 */
package app.car;

import com.lorvovex.voicefun.car.bean.CarInfo;

import java.util.List;

import app.net.subscriber.ApiObserver;

/**
 * Contract of the entry cars (room entry effects) known to the app.
 */
public interface CarContracts {

    interface CarInfoSource {
        void loadCars(ApiObserver<List<CarInfo>> observer);
    }
}
