/*
 * Walks the entry table of an oat section and yields one OatEntry per record, holding its name and
 * its data bytes and offset. The constructor finds where the table starts from the header. next
 * then moves the shared cursor past each record, whose trailing fields depend on the header
 * version. hasNext rereads the record count from the header on every call.
 */
package oat;

import binary.BaseDialogBuilder;
import java.nio.charset.Charset;
import java.util.Iterator;
import section.OatSectionData;
import oc.Logger;

public final class OatEntryIterator implements Iterator<OatEntry> {
	public final OatDexReader section;
	/**
	 * i counts the records consumed, including skipped ones, and offset is the absolute position
	 * of the next record.
	 */
	public int i;
	public int offset;

	public OatEntryIterator(OatDexReader section) {
		this.section = section;
		this.i = 0;
		OatHeader header = section.header;
		BaseDialogBuilder reader = header.reader;
		int version = header.getVersion();
		int base = header.offset;
		int start;
		if (version >= 127) {
			start = reader.readInt(base + 24);
		} else {
			int headerSize = header.headerSize;
			if (header.getVersion() < 56) {
				Logger.fail("Unsupported oat version");
				throw null;
			}
			if (header.getVersion() < 56) {
				Logger.fail("Unsupported oat version");
				throw null;
			}
			// Before version 127 the stored value is relative to the end of the header; for
			// example, headerSize 64 and a stored 100 give start 164, before base is added.
			start = reader.readInt(headerSize - 4 + base) + headerSize;
		}
		this.offset = start + base;
	}

	@Override
	public boolean hasNext() {
		OatHeader header = this.section.header;
		return this.i < header.reader.readInt(header.offset + 20);
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

	@Override
	public OatEntry next() {
		OatSectionData sectionData = this.section.sectionData;
		byte[] bytes = (byte[])this.section.data;
		OatHeader header = this.section.header;

		while(this.hasNext()) {
			int nameLength = this.section.readInt(this.offset);
			this.offset += 4;
			String name = new String(bytes, this.offset, nameLength, Charset.forName("US-ASCII"));
			this.offset += nameLength + 4;
			int dataOffset = this.section.readInt(this.offset);
			this.offset += 4;
			byte[] data;
			if (header.getVersion() >= 87 && sectionData != null && sectionData.getBytes() != null) {
				data = sectionData.getBytes();
			} else {
				data = bytes;
				dataOffset = header.offset + dataOffset;
			}

			if (this.section.header.getVersion() >= 75) {
				this.offset += 4;
			}

			if (this.section.header.getVersion() >= 73) {
				this.offset += 4;
			}

			if (this.section.header.getVersion() >= 131) {
				this.offset += 4;
			}

			if (this.section.header.getVersion() >= 127) {
				this.offset += 4;
			}

			if (this.section.header.getVersion() >= 135) {
				this.offset += 8;
			}

			if (this.section.header.getVersion() < 75) {
				int methodCount = this.section.readInt(dataOffset + 96);
				this.offset += methodCount * 4;
			}

			++this.i;
			// From version 138, records whose data offset is 0 are skipped and the loop reads the
			// next one; null is returned once no records remain.
			if (this.section.header.getVersion() < 138 || dataOffset != 0) {
				return new OatEntry(this.section, name, data, dataOffset);
			}
		}

		return null;
	}
}
