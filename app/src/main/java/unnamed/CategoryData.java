/*
 * Holds a category's title, emoji and records list, with value equality, a matching hash and a
 * readable toString.
 */
package unnamed;

import java.util.ArrayList;

public final class CategoryData {
    public final String title;
    public final String emoji;
    public final ArrayList records;

    public CategoryData(String title, String emoji, ArrayList records) {
        // Throws a NullPointerException on a null title. emoji and records are not checked, yet
        // equals and hashCode call methods on them.
        title.getClass();
        this.title = title;
        this.emoji = emoji;
        this.records = records;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CategoryData) {
                CategoryData otherData = (CategoryData) other;
                if (ChargeComposablesKt.nullSafeEquals(this.title, otherData.title) && this.emoji.equals(otherData.emoji) && this.records.equals(otherData.records)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines title's hash times 31 with emoji through HashHelpers, then adds the records
        // hash, so equal objects hash alike.
        return this.records.hashCode() + HashHelpers.hashString(this.title.hashCode() * 31, 31, this.emoji);
    }

    @Override
    public final String toString() {
        // Example output: CategoryData(title=Fuel, emoji=x, records=[...]).
        StringBuilder sb = StatsText.newBuilderStrings("CategoryData(title=", this.title, ", emoji=", this.emoji, ", records=");
        sb.append(this.records);
        sb.append(")");
        return sb.toString();
    }
}
