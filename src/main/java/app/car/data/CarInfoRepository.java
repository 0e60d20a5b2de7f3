/*
 * Builds the car list from the folder names under the "car" assets directory and passes it to the
 * observer synchronously. The static list caches the result, so every later call from any instance
 * gets it without reading assets again.
 */
package app.car.data;

import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.car.bean.CarInfo;

import app.car.CarContracts;
import app.net.subscriber.ApiObserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CarInfoRepository implements CarContracts.CarInfoSource {

  private static List<CarInfo> cachedCars;

  @Override
  public void loadCars(ApiObserver<List<CarInfo>> observer) {
    if (cachedCars == null) {
      cachedCars = new ArrayList<>();

      try {
        // 从 assets 目录读取车辆数据
        String[] list = App.appContext.getAssets().list("car");
        for (String carName : list) {
          // Fields 1 to 3 of a folder name split on "-" become id, name and use level. For example
          // "c-12-Rocket-3" gives id 12, name "Rocket" and level "3"; the picture and animation
          // paths point inside that folder.
          String[] info = carName.split("-");
          CarInfo carInfo = new CarInfo();
          carInfo.setCarId(Integer.valueOf(info[1]));
          carInfo.setCarName(info[2]);
          carInfo.setUseLevel(info[3]);
          carInfo.setCarPic("car/" + carName + "/img.png");
          carInfo.setAnim("car/" + carName + "/anim.svga");
          cachedCars.add(carInfo);
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    observer.onSuccess(cachedCars);
  }
}
