package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Automatic bidding strategies as the ad core keeps them: per ad position type (an {@link Entry})
 * the price bands ({@link Batch}) and in each band the eCPM gaps with their weights ({@link Dimensions}).
 * extras are the strategies given inline, items those kept per strategy file.
 */
public class Order {

    /**
     * Both lists stay null until their setters run, so readers must allow for that.
     */
    private ArrayList<Entry> extras;
    private ArrayList<Entry> items;

    public ArrayList<Entry> getExtras() {
        return extras;
    }

    public void setExtras(ArrayList<Entry> extras) {
        // Keeps the caller's list itself, so later changes to it show through getExtras.
        this.extras = extras;
    }

    public ArrayList<Entry> getItems() {
        return items;
    }

    public void setItems(ArrayList<Entry> items) {
        this.items = items;
    }

    /** One strategy: its id (label), the ad position type (size), its bands, and the file it came from (code). */
    public static class Entry {
        private String label;
        /**
         * Defaults to 0 until set, like every int field in these classes.
         */
        private int size;
        private ArrayList<Batch> parts;
        private String code;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public ArrayList<Batch> getParts() {
            return parts;
        }

        public void setParts(ArrayList<Batch> parts) {
            // The bands keep the order of the given list; nothing here sorts them by price.
            this.parts = parts;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /** A price band from capacity (low) to priority (high), for the ad platforms in tags. */
    public static class Batch {
        private int limit;
        private int priority;
        private int capacity;
        /**
         * The eCPM gaps that lie inside this band.
         */
        private ArrayList<Dimensions> entries;
        private List<String> tags;

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public int getCapacity() {
            return capacity;
        }

        public void setCapacity(int capacity) {
            this.capacity = capacity;
        }

        public ArrayList<Dimensions> getEntries() {
            return entries;
        }

        public void setEntries(ArrayList<Dimensions> entries) {
            this.entries = entries;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }

    /** An eCPM gap from width (low) to depth (high), its ordinate (height) and probability (weight). */
    public static class Dimensions {
        /**
         * A gap runs from width up to depth; nothing here checks that width is the lower of the
         * two.
         */
        private int depth;
        private int width;
        private int height;
        /**
         * Stored as given and 0.0 until set; the weights of a band are not normalised here.
         */
        private double weight;

        public int getDepth() {
            return depth;
        }

        public void setDepth(int depth) {
            this.depth = depth;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }
    }
}
