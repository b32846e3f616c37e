/*
 * Parses ConverterDef entries from a JSON array and looks up the target of the first entry whose
 * handled class equals, or is a supertype of, a given class.
 */
package app.converter;

import model.ConverterDef;

import java.util.ArrayList;

import codec.JourneyEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConverterList
{
	public final ArrayList entries;

	public ConverterList(JSONArray array)
	{
		super();

		ArrayList list = new ArrayList();

		if(array != null)
		{
			int i = 0;
			JSONObject obj;
			for(int len = array.length(); i < len; ++i)
			{
				obj = array.optJSONObject(i);
				// Elements that are not JSON objects are skipped, and a null array leaves the list
				// empty.
				if(obj == null) continue;
				list.add(new ConverterDef(obj));
			}
		}

		this.entries = list;
	}

	public synchronized JourneyEntry find(Class c)
	{
		int i = 0, len = this.entries.size();
		for(; i < len; ++i)
		{
			ConverterDef entry = (ConverterDef) this.entries.get(i);
			// First match wins: with an Object entry listed before a String entry,
			// find(String.class) returns the Object entry's target.
			if(entry.handledClass.isAssignableFrom(c))
			{
				return entry.target;
			}
		}
		return null;
	}

	public ConverterList(int kind)
	{
		// Both branches build the same empty list, whatever kind is.
		switch(kind)
		{
			case 1:
				this.entries = new ArrayList();
				return;
			default:
				this.entries = new ArrayList();
				return;
		}
	}
}
