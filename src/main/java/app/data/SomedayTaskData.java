/*
 * Immutable holder for a single someday task. The constructor passes category and note through g.f
 * before storing all nine fields, and hashCode and toString read most of them.
 */
package app.data;

import checks.Intrinsics;
import N5.g;

public final class SomedayTaskData {
    public final String category;
    public final String title;
    public final String note;
    public final int itemGroup;
    public final int isDone;
    public final long id;
    public final long setDone;
    public final long reminder;
    public final long created;

    public SomedayTaskData(String category, String title, String note, int itemGroup, int isDone, long id, long setDone, long reminder, long created) {
        // Only category and note go through g.f, each with its field name; title is stored without
        // that call.
        g.f("category", category);
        g.f("note", note);
        this.category = category;
        this.title = title;
        this.note = note;
        this.itemGroup = itemGroup;
        this.isDone = isDone;
        this.id = id;
        this.setDone = setDone;
        this.reminder = reminder;
        this.created = created;
    }

    // Tasks are identified by their creation time only.
    public boolean equals(Object obj) {
        // A null argument fails the instanceof test, so equals(null) returns false.
        if (obj instanceof SomedayTaskData) {
            return this.created == ((SomedayTaskData) obj).created;
        }
        return false;
    }

    public int hashCode() {
        int hashCode = ((this.category.hashCode() * 31) + this.title.hashCode()) * 31;
        int i = (((((hashCode + this.note.hashCode()) * 31) + this.itemGroup) * 31) + this.isDone) * 31;
        // id is cast straight to int, keeping only its low 32 bits, so 0x100000005 becomes 5.
        // setDone and created, by contrast, fold in their high halves.
        int i2 = (i + ((int) this.id)) * 31;
        long j2 = this.setDone;
        int i3 = (i2 + ((int) (j2 ^ (j2 >>> 32)))) * 31;
        long j3 = this.created;
        return i3 + ((int) (j3 ^ (j3 >>> 32)));
    }

    public String toString() {
        return "SomedayTaskData(category=" + this.category + ", title=" + this.title + ", note=" + this.note + ", itemGroup=" + this.itemGroup + ", isDone=" + this.isDone + ", id=" + this.id + ", setDone=" + this.setDone + ", reminder=" + this.reminder + ", created=" + this.created + ')';
    }
}
