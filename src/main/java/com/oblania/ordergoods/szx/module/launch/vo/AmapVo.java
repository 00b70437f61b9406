package com.oblania.ordergoods.szx.module.launch.vo;

import java.util.List;

/**
 * Reply of the map service's district search: {"districts":[{"name","adcode","districts":[...]}]}.
 */
public class AmapVo {
    private List<Districts> districts;

    public List<Districts> getDistricts() {
        return districts;
    }

    /**
     * A district and its sub-districts. The picker shows its name through toString().
     */
    public static class Districts {
        private String name;
        private String adcode;
        private List<Districts> districts;

        public String getName() {
            return name;
        }

        public String getAdcode() {
            return adcode;
        }

        public List<Districts> getDistricts() {
            return districts;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
