/*
 * Models a response reporting changes to sound data as three parallel change sets, one each for
 * categories, subcategories and sounds, next to the usual status, message and response code. Each
 * change set carries add and update lists of full beans and a delete list of integers. Nothing
 * here uses @SerializedName, so Gson matches JSON keys to these exact field names. toString turns
 * the whole tree back into JSON.
 */
package com.galteno.apicalls.responsemodels;

import com.galteno.ui.keyboard.api.responsemodels.CategoryBean;
import com.galteno.ui.keyboard.api.responsemodels.SubcategoryBean;

import com.google.gson.Gson;

import java.util.List;

public class ResponseUpdatesBlabSounds {

    /**
     * Null when the response has no result key, and each nested change set can be null the same
     * way, so callers check every level before reading lists.
     */
    private ResultUpdatesSounds result;
    private String status;
    private String message;
    /**
     * Primitive int, so a response without responseCode reads as 0 rather than null.
     */
    private int responseCode;

    /**
     * Non-static inner class holding the three change sets. Its fields are public and also have
     * accessors, so code may read them either way.
     */
    public  class ResultUpdatesSounds {

        public  SubCategory subCategories;

        public SubCategory getSubCategories() {
            return subCategories;
        }

        public void setSubCategories(SubCategory subCategories) {
            this.subCategories = subCategories;
        }

        public Sound sounds;

        public Sound getSounds() {
            return sounds;
        }

        public void setSounds(Sound sounds) {
            this.sounds = sounds;
        }

        public Category categories;

        public Category getCategories() {
            return categories;
        }

        public void setCategories(Category categories) {
            this.categories = categories;
        }



        public class SubCategory {

            private List<SubcategoryBean> add;
            /**
             * Bare integers rather than beans. Gson leaves this null, not empty, when the key is
             * missing, so callers handle both cases.
             */
            private List<Integer> delete;
            private List<SubcategoryBean> update;

            public List<SubcategoryBean> getAdd() {
                return add;
            }

            public void setAdd(List<SubcategoryBean> add) {
                this.add = add;
            }

            public List<Integer> getDelete() {
                return delete;
            }

            public void setDelete(List<Integer> delete) {
                this.delete = delete;
            }

            public List<SubcategoryBean> getUpdate() {
                return update;
            }

            public void setUpdate(List<SubcategoryBean> update) {
                this.update = update;
            }
        }


        public class Category {

            private List<CategoryBean> add;
            private List<Integer> delete;
            private List<CategoryBean> update;

            public List<CategoryBean> getAdd() {
                return add;
            }

            public void setAdd(List<CategoryBean> add) {
                this.add = add;
            }

            public List<Integer> getDelete() {
                return delete;
            }

            public void setDelete(List<Integer> delete) {
                this.delete = delete;
            }

            public List<CategoryBean> getUpdate() {
                return update;
            }

            public void setUpdate(List<CategoryBean> update) {
                this.update = update;
            }


        }

        /**
         * Sounds use SoundsBean from this package, while the category and subcategory sets use
         * beans from com.galteno.ui.keyboard.api.responsemodels.
         */
        public class Sound {

            private List<SoundsBean> add;
            private List<Integer> delete;
            private List<SoundsBean> update;

            public List<SoundsBean> getAdd() {
                return add;
            }

            public void setAdd(List<SoundsBean> add) {
                this.add = add;
            }

            public List<Integer> getDelete() {
                return delete;
            }

            public void setDelete(List<Integer> delete) {
                this.delete = delete;
            }

            public List<SoundsBean> getUpdate() {
                return update;
            }

            public void setUpdate(List<SoundsBean> update) {
                this.update = update;
            }

        }

    }

    public ResultUpdatesSounds getResult() {
        return result;
    }

    public void setResult(ResultUpdatesSounds result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call and serializes the full nested tree. Gson skips null
        // fields by default, so a result holding only sounds prints just the sounds key.
        return new Gson().toJson(this);
    }


}
