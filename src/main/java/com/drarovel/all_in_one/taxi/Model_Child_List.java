package com.drarovel.all_in_one.taxi;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/ListFamilyMember: the family members (children) the user rides with.
 */
@Getter
@Setter
public class Model_Child_List {
    private String result;
    private String message;
    private List<DataBean> data;

    /**
     * One family member. id is numeric, while age is kept as a string as received.
     */
    @Getter
    @Setter
    public static class DataBean {
        private int id;
        private String name;
        private String phoneNumber;
        private String age;
    }
}
