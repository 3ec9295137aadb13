/*
 * Immutable value describing one page of records within a category: title, emoji, the page's
 * record list, its index and the category's total page count. Equality, hashing and string form
 * all cover all five fields.
 */
package unnamed;

import java.util.List;

public final class RecordPage {
    public final String categoryTitle;
    public final String categoryEmoji;
    public final List records;
    public final int pageIndex;
    public final int totalPagesInCategory;

    public RecordPage(String categoryTitle, String categoryEmoji, List records, int pageIndex, int totalPagesInCategory) {
        // Each getClass call throws NullPointerException on a null argument, so the three
        // reference fields are never null.
        categoryTitle.getClass();
        categoryEmoji.getClass();
        records.getClass();
        this.categoryTitle = categoryTitle;
        this.categoryEmoji = categoryEmoji;
        this.records = records;
        this.pageIndex = pageIndex;
        this.totalPagesInCategory = totalPagesInCategory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof RecordPage)) {
            return false;
        } else {
            RecordPage otherPage = (RecordPage) obj;
            // Pages are equal only when all five fields match, with lists compared by their own
            // equality.
            if (!ChargeComposablesKt.nullSafeEquals(this.categoryTitle, otherPage.categoryTitle)) {
                return false;
            } else if (!ChargeComposablesKt.nullSafeEquals(this.categoryEmoji, otherPage.categoryEmoji)) {
                return false;
            } else if (!ChargeComposablesKt.nullSafeEquals(this.records, otherPage.records)) {
                return false;
            } else if (this.pageIndex != otherPage.pageIndex) {
                return false;
            } else if (this.totalPagesInCategory != otherPage.totalPagesInCategory) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds title, emoji and records with multiplier 31, then the page index. Every field used
        // by equals takes part, so equal pages hash alike.
        int combined = HashHelpers.hashList(HashHelpers.hashString(this.categoryTitle.hashCode() * 31, 31, this.categoryEmoji), 31, this.records);
        int withPage = HashHelpers.hashInt(this.pageIndex, combined, 31);
        // The total page count is added last, without a further multiplier.
        return Integer.hashCode(this.totalPagesInCategory) + withPage;
    }

    @Override
    public final String toString() {
        // Produces e.g. RecordPage(categoryTitle=Fuel, categoryEmoji=..., records=[...],
        // pageIndex=0, totalPagesInCategory=3).
        StringBuilder builder = StatsText.newBuilderStrings("RecordPage(categoryTitle=", this.categoryTitle, ", categoryEmoji=", this.categoryEmoji, ", records=");
        builder.append(this.records);
        builder.append(", pageIndex=");
        builder.append(this.pageIndex);
        builder.append(", totalPagesInCategory=");
        return StatsText.appendWithSuffix(builder, this.totalPagesInCategory, ")");
    }
}
