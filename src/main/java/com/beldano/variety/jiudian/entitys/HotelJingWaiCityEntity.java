/*
 * Groups city records into a hot-city list and an alphabetical index whose groups are separate
 * list fields, one per letter; both levels only hold data and have no behavior.
 */
package com.beldano.variety.jiudian.entitys;

import java.util.List;

public class HotelJingWaiCityEntity {
    /**
     * This is an inner, non-static class, so an instance needs an enclosing HotelJingWaiCityEntity
     * to be created.
     */
    public class HotelJingWaiCityInfoEntity {
        public int cityType;
        public String cityCode;
        public boolean border;
        public String cityName;
        public double latitude;
        public double longitude;
        public boolean domestic;
        public int hotelCount;
    }

    /**
     * Each letter field holds its own list, and there are no fields for I, O, U or V, so a group
     * under those letters has nowhere to go; code walking the index must name the letters itself,
     * because no method here iterates them.
     */
    public class HotelJingWaiCityIndexCities {
        public List<HotelJingWaiCityInfoEntity> A;
        public List<HotelJingWaiCityInfoEntity> B;
        public List<HotelJingWaiCityInfoEntity> C;
        public List<HotelJingWaiCityInfoEntity> D;
        public List<HotelJingWaiCityInfoEntity> E;
        public List<HotelJingWaiCityInfoEntity> F;
        public List<HotelJingWaiCityInfoEntity> G;
        public List<HotelJingWaiCityInfoEntity> H;
        public List<HotelJingWaiCityInfoEntity> J;
        public List<HotelJingWaiCityInfoEntity> K;
        public List<HotelJingWaiCityInfoEntity> L;
        public List<HotelJingWaiCityInfoEntity> M;
        public List<HotelJingWaiCityInfoEntity> N;
        public List<HotelJingWaiCityInfoEntity> P;
        public List<HotelJingWaiCityInfoEntity> Q;
        public List<HotelJingWaiCityInfoEntity> R;
        public List<HotelJingWaiCityInfoEntity> S;
        public List<HotelJingWaiCityInfoEntity> T;
        public List<HotelJingWaiCityInfoEntity> W;
        public List<HotelJingWaiCityInfoEntity> X;
        public List<HotelJingWaiCityInfoEntity> Y;
        public List<HotelJingWaiCityInfoEntity> Z;
    }

    public List<HotelJingWaiCityInfoEntity> hotCities;
    public HotelJingWaiCityIndexCities indexCities;
}
