/*
 * Adapts a NutakuPerson to the DmmGamesOpenSocialApi response type. The constructor serializes the
 * person with Gson under an "entry" key and wraps that text as the body of a 200 okhttp response
 * built in memory. It passes this to the inherited parseResponse, which yields a Model, and
 * records any failure with setThrowable instead of throwing it. Model keeps the entry as raw JSON
 * and turns it into Item objects only on the first getItems call.
 */
package games.johren.kingandroid.model;

import com.galratix.games.api.opensocial.DmmGamesOpenSocialApi;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.nutaku.game.sdk.osapi.model.NutakuPerson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

public class PeopleApiResponse extends DmmGamesOpenSocialApi.Response<PeopleApiResponse.Model> {

    public PeopleApiResponse(final NutakuPerson person) {
        super(Model.class);
        try {
            final Gson gson = new Gson();
            final JsonObject jsonObject = new JsonObject();
            {
                // The whole person object goes under "entry", which Model captures as-is in
                // rawEntries for later conversion.
                jsonObject.add("entry", gson.toJsonTree(person));
            }
            final okhttp3.ResponseBody data = okhttp3.ResponseBody.create(
                    gson.toJson(jsonObject),
                    okhttp3.MediaType.parse("application/json; charset=utf-8")
            );

            final okhttp3.Request request = new okhttp3.Request.Builder().url("https://hoge.fuga/endpoint").build();

            // All builder fields that okhttp requires are set, so build() succeeds. The response
            // exists only to feed the parser.
            final okhttp3.Response response = new okhttp3.Response.Builder()
                    .code(200)
                    .message("OK")
                    .request(request)
                    .protocol(okhttp3.Protocol.HTTP_1_1)
                    .body(data)
                    .addHeader("Content-Type", "application/json")
                    .build();

            // Parsing reads the body into Model, whose rawEntries receives the entry JSON.
            super.parseResponse(response);
        } catch (final Throwable e) {
            super.setThrowable(e);
        }
    }

    public static class Model {
        @SerializedName("items")
        private List<Item> items;
        @SerializedName("totalResults")
        private Integer totalResults;
        @SerializedName("itemsPerPage")
        private Integer itemsPerPage;
        @SerializedName("startIndex")
        private Integer startIndex;
        /**
         * Kept as an untyped JsonElement because entry may be a single object or an array.
         * getItems handles both shapes.
         */
        @SerializedName("entry")
        private JsonElement rawEntries;

        /**
         * Builds a one-person page without parsing. items holds that person, and the chained
         * assignment sets totalResults, itemsPerPage and startIndex all to 1.
         */
        public Model(final NutakuPerson person) {
            final Item item = new Item(person);
            items = new ArrayList<Item>();
            items.add(item);
            startIndex = itemsPerPage = totalResults = 1;
        }

        public Integer getTotalResults() {
            return totalResults;
        }

        public Integer getItemsPerPage() {
            return itemsPerPage;
        }

        public Integer getStartIndex() {
            return startIndex;
        }

        /**
         * Synchronized so two threads cannot run the conversion from rawEntries at the same time.
         * A non-null items list is returned directly. Otherwise rawEntries is converted once,
         * cached in items and then cleared.
         */
        public synchronized List<Item> getItems() {
            if (items != null) {
                return items;
            }

            // no entries
            if (rawEntries == null) {
                return null;
            }

            final JsonArray rawArray;
            // A lone object becomes a one-element array, for example {"id":"42"} becomes
            // [{"id":"42"}], so both shapes go through the same loop.
            if (rawEntries.isJsonObject()) {
                rawArray = new JsonArray();
                rawArray.add(rawEntries);
            } else if (rawEntries.isJsonArray()) {
                rawArray = rawEntries.getAsJsonArray();
            } else {
                // no entries
                return (items = new ArrayList<Item>());
            }

            final Gson gson = new Gson();
            this.items = new ArrayList<Item>();
            // Each element is cast to JsonObject, so an array holding a non-object element throws
            // ClassCastException here.
            for (final JsonElement rawItem : rawArray) {
                {
                    ((JsonObject) rawItem).addProperty("address", "");
                }
                // Gson fills Item fields by their serialized names and ignores keys that match no
                // field.
                this.items.add(gson.fromJson(rawItem, Item.class));
            }

            // Clearing the raw JSON leaves items as the only source, so later calls return the
            // cached list.
            rawEntries = null;
            return this.items;
        }

        /**
         * One person, filled either by the NutakuPerson constructor or by Gson from the entry
         * JSON.
         */
        public static class Item {
            @SerializedName("id")
            private String id;
            @SerializedName("nickname")
            private String nickname;
            @SerializedName("addresses")
            private Address addresses;
            @SerializedName("profileUrl")
            private String profileUrl;
            @SerializedName("thumbnailUrl")
            private String thumbnailUrl;
            @SerializedName("userType")
            private String userType;
            @SerializedName("languagesSpoken")
            private String languagesSpoken;
            @SerializedName("grade")
            private String grade;

            /**
             * Copies the person's fields directly. addresses and grade are not set here and stay
             * null.
             */
            public Item(final NutakuPerson person) {
                id = person.getId();
                nickname = person.getNickname();
                profileUrl = person.getProfileUrl();
                thumbnailUrl = person.getThumbnailUrl();
                userType = person.getUserType();
                languagesSpoken = person.getLanguagesSpoken();
            }

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public Address getAddresses() {
                return addresses;
            }

            public String getProfileUrl() {
                return profileUrl;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public String getUserType() {
                return userType;
            }

            public String getGrade() {
                return grade;
            }
        }

        public static class Address {
            @SerializedName("country")
            private String country;

            public String getCountry() {
                return country;
            }
        }
    }

    private class DummyResponseBody extends okhttp3.ResponseBody {
        @Override
        public long contentLength() {
            return 0;
        }

        @Override
        public okhttp3.MediaType contentType() {
            return null;
        }

        @Override
        public BufferedSource source() {
            return null;
        }
    }

    private int httpStatus;
    private Map<String, List<String>> responseHeaders;
}
