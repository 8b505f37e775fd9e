package cn.telriza.zpstock.dto;

import java.util.List;

/**
 * Options of the demo-class form. Here data is the list itself, not an object with a code.
 */
public class DemoClassDTO {

    private int code;
    private String message;
    /**
     * A bare list; there is no inner code to check here.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One option. type 1 is a group whose childrenList is shown under it; any other type is a
     * single choice.
     */
    public static class DataBean {

        private int id;
        private String name;
        /**
         * Only type 1 shows childrenList; for any other type the children are ignored.
         */
        private int type;
        private List<ChildrenListBean> childrenList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public List<ChildrenListBean> getChildrenList() {
            return childrenList;
        }

        public static class ChildrenListBean {

            /**
             * Children carry only a name; no id comes with them.
             */
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
