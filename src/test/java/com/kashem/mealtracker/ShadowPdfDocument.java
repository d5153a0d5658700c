/*
 * Shadows PdfDocument so pages can be drawn and written under Robolectric. startPage backs each
 * page with its own ARGB bitmap and canvas, and finishPage moves that bitmap onto the finished
 * list. writeTo serialises a minimal PDF 1.4 file holding a catalog, a page tree and, for each
 * finished page in order, a page object, a content stream and a Flate-compressed RGB image. Pages
 * started but never finished are left out of the output.
 */
package com.kashem.mealtracker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the host's PdfDocument (Robolectric has no native PDF writer; unshadowed every page
 * fails with "document is closed!"). Each page is a Bitmap drawn through a Canvas; writeTo writes a
 * real PDF with one page per finished page, the bitmap as a DeviceRGB Flate image.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * Bitmaps in finishPage order, which is the page order in the written file.
     */
    private final List<Bitmap> finished = new ArrayList<>();
    /**
     * Keyed by object identity, so each Page instance finds the bitmap its canvas draws on.
     */
    private final Map<PdfDocument.Page, Bitmap> open = new IdentityHashMap<>();

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        Bitmap bitmap = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        // The Page constructor is not public, so it is called by reflection with the bitmap's
        // canvas.
        PdfDocument.Page page = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(bitmap)),
                ClassParameter.from(PdfDocument.PageInfo.class, info));
        open.put(page, bitmap);
        return page;
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        finished.add(open.remove(page));
        // Clears the page's canvas field once its bitmap is filed.
        ReflectionHelpers.setField(page, "mCanvas", null);
    }

    @Implementation
    protected void close() {
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        // Object numbers are fixed: 1 is the catalog, 2 the page tree, and page i takes 3 + 3i,
        // with its contents at 4 + 3i and its image at 5 + 3i.
        int n = finished.size();
        List<byte[]> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < n; i++) {
            // With two pages, kids is "3 0 R 6 0 R ".
            kids.append(3 + 3 * i).append(" 0 R ");
        }
        objects.add(ascii("<< /Type /Catalog /Pages 2 0 R >>"));
        objects.add(ascii("<< /Type /Pages /Kids [" + kids + "] /Count " + n + " >>"));
        for (int i = 0; i < n; i++) {
            Bitmap b = finished.get(i);
            int w = b.getWidth(), h = b.getHeight(), page = 3 + 3 * i;
            // The MediaBox matches the bitmap size, so one pixel is one unit of page space.
            objects.add(ascii("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im0 "
                    + (page + 2) + " 0 R >> >> /Contents " + (page + 1) + " 0 R >>"));
            // The cm matrix scales the unit-square image to the full w × h page.
            objects.add(stream("", ascii("q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q")));
            objects.add(stream("/Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode ", rgbOnWhite(b)));
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        pdf.write(ascii("%PDF-1.4\n"));
        // Each object's byte offset is recorded for the cross-reference table.
        long[] offsets = new long[objects.size()];
        for (int i = 0; i < objects.size(); i++) {
            offsets[i] = pdf.size();
            pdf.write(ascii((i + 1) + " 0 obj\n"));
            pdf.write(objects.get(i));
            pdf.write(ascii("\nendobj\n"));
        }
        int xref = pdf.size();
        // Entry 0 is the required free entry, so the size is objects + 1. One page gives 5 objects
        // and a size of 6.
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (long offset : offsets) {
            // A zero-padded 10-digit offset keeps every entry at the fixed 20 bytes.
            table.append(String.format("%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        pdf.write(ascii(table.toString()));
        // The whole file is built in memory so the offsets and startxref are known before anything
        // reaches out.
        pdf.writeTo(out);
    }

    private static byte[] rgbOnWhite(Bitmap b) throws IOException {
        int w = b.getWidth(), h = b.getHeight();
        int[] argb = new int[w * h];
        b.getPixels(argb, 0, w, 0, 0, w, h);
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        // Closing the deflater flushes and finishes the compressed data before packed is read.
        try (DeflaterOutputStream z = new DeflaterOutputStream(packed)) {
            byte[] row = new byte[w * 3];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // The unsigned shift gives alpha in the range 0-255.
                    int p = argb[y * w + x], a = p >>> 24;
                    for (int c = 0; c < 3; c++) {
                        // c = 0, 1, 2 take red, green and blue from bits 16, 8 and 0.
                        int v = (p >> (16 - 8 * c)) & 0xff;
                        // Each channel is blended over white. a = 0 gives 255, a = 255 gives v,
                        // and v = 0 at a = 128 gives 127.
                        row[x * 3 + c] = (byte) ((v * a + 255 * (255 - a)) / 255);
                    }
                }
                z.write(row);
            }
        }
        return packed.toByteArray();
    }

    private static byte[] stream(String dict, byte[] data) throws IOException {
        ByteArrayOutputStream s = new ByteArrayOutputStream();
        // Length is the raw byte count of data. A non-empty dict already ends in a space.
        s.write(ascii("<< " + dict + "/Length " + data.length + " >>\nstream\n"));
        s.write(data);
        s.write(ascii("\nendstream"));
        return s.toByteArray();
    }

    private static byte[] ascii(String s) {
        // ISO_8859_1 maps each char below 256 to exactly one byte, so lengths and offsets match
        // the string lengths.
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }
}
