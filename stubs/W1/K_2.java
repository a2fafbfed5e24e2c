// Stand-in for Room's RoomDatabase.JournalMode (R8 name K in package W1, as SwitchCallback's last type names it).
package W1;

public enum K_2 {
    AUTOMATIC, TRUNCATE, WRITE_AHEAD_LOGGING
}
