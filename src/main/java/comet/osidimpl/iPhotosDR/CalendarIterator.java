/*
 * Steps once, in index order, through a caller-supplied Vector of Calendar values; hasNext and
 * next share one cursor that never rewinds.
 */
package comet.osidimpl.iPhotosDR;

import java.util.Calendar;
import java.util.Vector;

import osid.shared.SharedException;

public class CalendarIterator implements osid.shared.CalendarIterator {
	private Vector vector = new Vector();
	private int i = 0;
	
	public CalendarIterator(Vector vector) throws SharedException {
		this.vector = vector;
	}
	
	public boolean hasNext() throws SharedException {
		return (i < vector.size());
	}
	
	public Calendar next() throws SharedException {
		if (i < vector.size()) {
			return (Calendar)vector.elementAt(i++);
		}
		else {
			// Reading past the end throws rather than returning null, so callers check hasNext
			// first.
			throw new SharedException("Iterator has no more elements ");
		}
	}
}
