/*
 * Writes reminders into the device calendar through CalendarContract. insertCalendarEvent finds or
 * creates a calendar, inserts an event, then attaches an alert reminder to it; deleteCalendarEvent
 * removes events by title. Each step returns without error when the provider gives back no row, so
 * a failed step leaves no reminder. Calendar read and write permissions must already be granted,
 * or the provider throws a SecurityException.
 */
package com.solnerex.baselibrary.util

import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import java.util.TimeZone

private const val ACCOUNT = "solnerex"

/** Id of the first calendar, creating a local one when the device has none; null if the provider refuses. */
private fun calendarId(ctx: Context): Long? {
    // Uses whichever calendar row the provider lists first, which can belong to any account on the
    // device.
    ctx.contentResolver.query(Calendars.CONTENT_URI, arrayOf(Calendars._ID), null, null, null)?.use {
        if (it.moveToFirst()) return it.getLong(0)
    }
    val values = ContentValues().apply {
        put(Calendars.NAME, ACCOUNT)
        put(Calendars.ACCOUNT_NAME, ACCOUNT)
        put(Calendars.ACCOUNT_TYPE, "LOCAL")
        put(Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT)
        put(Calendars.VISIBLE, 1)
        put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER)
        put(Calendars.OWNER_ACCOUNT, ACCOUNT)
        put(Calendars.SYNC_EVENTS, 1)
        put(Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
    }
    // The provider allows creating a calendar only for a sync adapter, so the URI carries
    // caller_is_syncadapter plus the same account name and type as the values.
    val uri = Calendars.CONTENT_URI.buildUpon().appendQueryParameter("caller_is_syncadapter", "true")
        .appendQueryParameter(Calendars.ACCOUNT_NAME, ACCOUNT).appendQueryParameter(Calendars.ACCOUNT_TYPE, "LOCAL").build()
    // The returned URI ends in the new row id. A null URI or a tail that isn't numeric yields
    // null, and insertCalendarEvent then adds nothing.
    return ctx.contentResolver.insert(uri, values)?.lastPathSegment?.toLongOrNull()
}

/** Adds a one-hour event at startMillis with an alert remindMinutes before it. */
fun insertCalendarEvent(ctx: Context, title: String, description: String, startMillis: Long, remindMinutes: Long) {
    val calId = calendarId(ctx) ?: return
    val event = ContentValues().apply {
        put(Events.CALENDAR_ID, calId)
        put(Events.TITLE, title)
        put(Events.DESCRIPTION, description)
        put(Events.DTSTART, startMillis)
        // Every event lasts one hour: a start of 1,000,000 ms gives an end of 4,600,000 ms.
        put(Events.DTEND, startMillis + 3_600_000L)
        put(Events.HAS_ALARM, 1)
        put(Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
    }
    // Without an event id there is nothing to attach the reminder to, so the function stops here.
    val eventId = ctx.contentResolver.insert(Events.CONTENT_URI, event)?.lastPathSegment?.toLongOrNull() ?: return
    ctx.contentResolver.insert(Reminders.CONTENT_URI, ContentValues().apply {
        put(Reminders.EVENT_ID, eventId)
        // Minutes before DTSTART at which the alert fires; for example, 15 fires a quarter of an
        // hour before the start.
        put(Reminders.MINUTES, remindMinutes)
        put(Reminders.METHOD, Reminders.METHOD_ALERT)
    })
}

/** Removes every calendar event with this title. */
fun deleteCalendarEvent(ctx: Context, title: String) {
    // Matches titles exactly across all calendars, so any event elsewhere with the same title is
    // removed too.
    ctx.contentResolver.delete(Events.CONTENT_URI, "${Events.TITLE} = ?", arrayOf(title))
}
