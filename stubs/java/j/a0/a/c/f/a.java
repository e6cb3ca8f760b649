// Stand-in for LiteOrm's AssignType (short name of the app's build; the library is not served).
package j.a0.a.c.f;

public enum a {
    BY_MYSELF
}
