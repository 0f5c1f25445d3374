/*
 * Unit tests for the piechart drawing and formatting routines. Each test fills shared option
 * arrays, calls one static piechart method on a freshly painted image, and checks pixel colours or
 * bounding boxes at computed positions. JUnit 4 builds a new instance for each test, so every test
 * starts from the same defaults: every font is plain 12-point sans-serif, every colour is black,
 * and the header string is empty. Helpers paint a solid background, read a pixel back as a Color,
 * and find the rectangle covering every pixel of one exact colour. This lets the assertions check
 * placement without depending on glyph shapes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import org.junit.Test;

public class PiechartTest {
    /**
     * Every helper image is painted with this colour, so a pixel still equal to it was left
     * untouched by the call under test.
     */
    static final Color BG = Color.WHITE;
    /**
     * These option arrays are indexed by slot and passed to piechart. Slots a test does not set
     * stay false, zero or null.
     */
    final boolean[] bDo = new boolean[8];
    final int[] iDo = new int[13];
    final String[] sDo = new String[16];
    final Font[] fo = new Font[16];
    final Color[] cDo = new Color[23];
    /**
     * Holds one x,y text anchor per slot, all zero until a test sets one.
     */
    final int[][] at = new int[14][2];
    final Font font = new Font("SansSerif", Font.PLAIN, 12);

    /**
     * Every font and colour slot is given a value, so each test only overrides the slots whose
     * colour it searches for.
     */
    public PiechartTest() {
        Arrays.fill(fo, font);
        Arrays.fill(cDo, Color.BLACK);
        sDo[10] = "";
    }

    /**
     * Paints every pixel because a new TYPE_INT_RGB image starts black. Without this, black
     * drawing could not be told apart from the background.
     */
    static BufferedImage image(int w, int h) {
        return image(w, h, BG);
    }

    static BufferedImage image(int w, int h, Color c) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, c.getRGB());
        return img;
    }

    /**
     * TYPE_INT_RGB carries no alpha, so the Color is opaque and compares equal to the Color
     * constants.
     */
    static Color at(BufferedImage img, int x, int y) {
        return new Color(img.getRGB(x, y));
    }

    /** The bounds of the pixels of colour c, or null where there are none. */
    static Rectangle bounds(BufferedImage img, Color c) {
        // Starts from the first matching pixel and grows by Rectangle.add, giving the union of 1x1
        // cells. Exact RGB equality skips antialiased pixels of other shades.
        Rectangle r = null;
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) {
            if (img.getRGB(x, y) == c.getRGB()) {
                if (r == null) r = new Rectangle(x, y, 1, 1); else r.add(new Rectangle(x, y, 1, 1));
            }
        }
        return r;
    }

    /**
     * Measures through a throwaway 1x1 image's graphics, so expected text sizes are computed
     * rather than hard-coded.
     */
    FontMetrics metrics(Font f) {
        return image(1, 1).getGraphics().getFontMetrics(f);
    }

    /**
     * Sets the slice count from the values and passes null for the boxes, labels and legend.
     */
    void pie(BufferedImage img, double[] values, Color[] colors, int angle) {
        iDo[0] = values.length;
        piechart.drawPie(img, values, null, null, null, null, colors, bDo, iDo, sDo, at, fo, cDo, null, angle);
    }

    // Slices: drawPie and fillSlice

    @Test
    public void flatPieDrawsEachSliceInItsSectorAndClearsThickness() {
        BufferedImage img = image(200, 200);
        iDo[3] = 80; iDo[5] = 10; iDo[6] = 10; iDo[7] = 5;  // doubled: a circle at (100,100), radius 80
        pie(img, new double[] {1, 1, 2}, new Color[] {Color.RED, Color.GREEN, Color.BLUE}, 45);
        // Points sit 40 pixels from the centre on the diagonals. Values 1, 1 and 2 give 90, 90 and
        // 180 degrees, so the test expects red at upper right, green at upper left and blue across
        // the bottom.
        assertEquals(Color.RED, at(img, 140, 60));
        assertEquals(Color.GREEN, at(img, 60, 60));
        assertEquals(Color.BLUE, at(img, 100, 170));
        // Row 185 lies within a 10-pixel edge under the circle's bottom at 180, yet stays
        // background because a flat chart draws no edge.
        assertEquals(BG, at(img, 100, 185));
        assertEquals("a flat chart writes 0 into the caller's thickness", 0, iDo[7]);
    }

    @Test
    public void tiltedPieShowsDarkerEdgeBelowTopFace() {
        BufferedImage img = image(200, 200);
        bDo[0] = true;
        iDo[3] = 80; iDo[5] = 10; iDo[6] = 10; iDo[7] = 5;  // top face 160 x 80 from y 20, edge 10 deep
        pie(img, new double[] {1}, new Color[] {Color.BLUE}, 45);
        // Row 95 is just inside the top face, which ends at 100. Row 105 falls in the edge, which
        // ends at 110, and row 115 is below it.
        assertEquals(Color.BLUE, at(img, 100, 95));
        assertEquals(Color.BLUE.darker(), at(img, 100, 105));
        assertEquals(BG, at(img, 100, 115));
        assertEquals(5, iDo[7]);
    }

    @Test
    public void lastSliceClosesTheRoundingGap() {
        BufferedImage img = image(200, 200);
        iDo[3] = 80; iDo[5] = 10; iDo[6] = 10;
        Color[] colors = new Color[7];
        Arrays.fill(colors, Color.RED);
        colors[6] = Color.BLUE;
        pie(img, new double[] {1, 1, 1, 1, 1, 1, 1}, colors, 90);  // 7 x 51 degrees leaves 3 open
        // Point (170,102) lies about 358 degrees round, inside the 3 degrees that 7 x 51 leaves
        // uncovered. It is blue only if the last slice runs on to 360.
        assertEquals(Color.BLUE, at(img, 170, 102));
    }

    @Test
    public void viewingAngleIsHeldWithin1To90AndPushOutFollowsTheMiddleAngle() {
        BufferedImage img = image(100, 100);
        piechart.fillSlice(img, 0, 0, 90, 0, 0, 360, Color.RED, 0, 200, 0);
        assertEquals("over 90 draws a circle", Color.RED, at(img, 45, 85));
        assertEquals(BG, at(img, 45, 95));
        img = image(200, 100);
        // The test expects the viewing angle -5 to be raised to 1, flattening the full ellipse to
        // at most two rows.
        piechart.fillSlice(img, 0, 0, 180, 0, 0, 360, Color.RED, 0, -5, 0);
        Rectangle thin = bounds(img, Color.RED);
        assertTrue("under 1 draws a 2 pixel high ellipse", thin != null && thin.height <= 2);
        img = image(100, 100);
        piechart.fillSlice(img, 0, 20, 80, 10, 0, 90, Color.RED, 0, 45, 0);  // middle 45 degrees
        Rectangle r = bounds(img, Color.RED);
        assertEquals(47, r.x);  // 40 + cos 45 * 10
        assertEquals(36, r.y + r.height);  // centre row 40, raised by sin 45 * 10 * 45 / 90, rounded
    }

    // Chart: drawChart

    @Test
    public void chartDrawsImageHeaderLabelsLegendAndTitle() {
        BufferedImage img = image(400, 250);
        Color logoColor = new Color(1, 2, 3);
        bDo[3] = true; bDo[5] = true; bDo[6] = true;
        // iDo[12] equals the length of the image and position arrays wherever a test passes them.
        iDo[0] = 2; iDo[3] = 100; iDo[5] = 20; iDo[6] = 40; iDo[11] = 1; iDo[12] = 1;
        sDo[10] = "Header"; sDo[13] = "Key";
        cDo[10] = Color.MAGENTA; cDo[17] = Color.ORANGE; cDo[20] = Color.YELLOW; cDo[21] = Color.GRAY; cDo[22] = Color.DARK_GRAY;
        at[10] = new int[] {10, 20};
        at[13] = new int[] {250, 10};
        String[] labels = {"A", "B"};
        piechart.drawChart(img, new double[] {1, 3}, new double[] {25, 75}, null, labels, new int[][] {{380, 230}},
                new BufferedImage[] {image(5, 5, logoColor)}, new Color[] {Color.RED, Color.BLUE}, bDo, iDo, sDo, at, fo, cDo,
                new String[] {"one", "two"}, 45, new String[] {"Title"}, new Color[] {Color.CYAN}, new Font[] {font}, new int[][] {{10, 240}});
        // drawChart rewrites the caller's label array in place, appending each percentage with two
        // decimals.
        assertEquals("A (25.00%)", labels[0]);
        assertEquals("B (75.00%)", labels[1]);
        assertEquals(logoColor, at(img, 382, 232));
        Rectangle header = bounds(img, Color.MAGENTA);
        // The header's pixels are expected to start at or just right of x 10 and to end above the
        // anchor row 20.
        assertTrue(header.x >= 10 && header.x < 13 && header.y + header.height <= 21);
        Rectangle title = bounds(img, Color.CYAN);
        assertTrue(title.x >= 10 && title.x < 13 && title.y + title.height <= 241);
        assertNotNull(bounds(img, Color.ORANGE));
        // Legend: frame at (250,10); a 10 pixel margin, the title line, 10 more, then 25 a row.
        FontMetrics m = metrics(font);
        int h = m.getHeight();
        // Row pitch as the test expects it: 15 pixels, or the font height when that is taller.
        int rows = Math.max(15, h);
        int widest = Math.max(m.stringWidth("Key"), Math.max(m.stringWidth("one"), m.stringWidth("two")));
        assertEquals(Color.GRAY, at(img, 250, 10));
        // The frame's right edge is expected 45 pixels beyond the widest of the title and legend
        // strings.
        assertEquals(Color.GRAY, at(img, 250 + widest + 45, 15));
        assertEquals(Color.YELLOW, at(img, 255, 15));
        // With a 15-pixel font height this gives 10+10+15+10+15 = 60. The first swatch is checked
        // at row 53 and the second 25 rows lower, at 78.
        int swatchBottom = 10 + 10 + h + 10 + rows;
        assertEquals(Color.RED, at(img, 267, swatchBottom - 7));
        assertEquals(Color.BLUE, at(img, 267, swatchBottom + 10 + rows - 7));
        // The bottom frame line follows two 25-pixel rows plus the title block. With h = 15 that
        // is 10+10+50+10+15+10 = 105.
        assertEquals(Color.GRAY, at(img, 252, 10 + 10 + (rows + 10) * 2 + 10 + h + 10));
    }

    @Test
    public void labelsLeftOfCentreEndAtAnchorAndAboveCentreRiseALine() {
        BufferedImage img = image(200, 200);
        bDo[3] = true;
        iDo[0] = 2; iDo[3] = 100; iDo[5] = 20; iDo[6] = 40;  // centre (70,90), labels 52.5 out
        cDo[17] = Color.ORANGE;
        // Only bDo[3] is set, and the percentages, images, colours and legend are null, so only
        // the labels are expected to be drawn.
        piechart.drawChart(img, new double[] {1, 3}, null, null, new String[] {"Up", ""}, null, null, null, bDo, iDo, sDo, at, fo, cDo,
                null, 90, null, null, null, null);
        Rectangle up = bounds(img, Color.ORANGE);  // slice 0 at 45 degrees: anchor (107,53)
        assertTrue(up.x >= 107 && up.x < 110);
        // An anchor above the centre lifts the label a further line, so its pixels end at least a
        // font height above row 53, give or take a few rows.
        assertTrue(up.y + up.height <= 53 - metrics(font).getHeight() + 4);
        img = image(200, 200);
        piechart.drawChart(img, new double[] {1, 3}, null, null, new String[] {"", "Down"}, null, null, null, bDo, iDo, sDo, at, fo, cDo,
                null, 90, null, null, null, null);
        Rectangle down = bounds(img, Color.ORANGE);  // slice 1 at 225 degrees: anchor (33,127)
        // Left of the centre, the text is expected to end at the anchor x of 33 instead of
        // starting there.
        assertTrue(down.x + down.width <= 34 && down.x + down.width > 28);
        assertTrue(down.y + down.height <= 128 && down.y + down.height > 120);
    }

    @Test
    public void imagesPastTheFifthAreDrawnOverTheLegend() {
        BufferedImage img = image(200, 200);
        bDo[5] = true;
        iDo[12] = 6;
        cDo[20] = Color.YELLOW;
        at[13] = new int[] {10, 10};
        piechart.drawChart(img, new double[0], null, null, null, new int[][] {{12, 12}, null, null, null, null, {20, 12}},
                new BufferedImage[] {image(4, 4, Color.RED), null, null, null, null, image(4, 4, Color.BLUE)}, new Color[] {Color.GREEN}, bDo, iDo, sDo, at, fo, cDo,
                new String[] {"x"}, 90, null, null, null, null);
        // The red image at (12,12) lies under the yellow legend fill and is covered. The sixth
        // image, at (20,12), is drawn afterwards and stays blue.
        assertEquals(Color.YELLOW, at(img, 13, 13));
        assertEquals(Color.BLUE, at(img, 21, 13));
    }

    // Value labels: drawSliceLabels and drawLabelBox

    @Test
    public void valueLabelsAreBoxedOnlyForFlaggedSlices() {
        BufferedImage img = image(200, 200);
        iDo[0] = 2; iDo[3] = 100; iDo[5] = 50; iDo[6] = 50;  // centre (100,100); labels at (100,47) and (100,153)
        sDo[14] = "<"; sDo[15] = ">";
        cDo[17] = Color.BLUE; cDo[18] = Color.YELLOW;
        // Only slice 0 is flagged, so only its label gets a box. The text is the value wrapped in
        // the sDo[14] and sDo[15] strings.
        piechart.drawSliceLabels(img, new double[] {1, 1}, new boolean[] {true, false}, null, null, null, null, bDo, iDo, sDo, at, fo, cDo,
                null, 45);
        FontMetrics m = metrics(font);
        Rectangle box = bounds(img, Color.BLUE);
        // The box starts 4 pixels left of anchor x 100, its top is one font height above row 47,
        // and it is 9 wider and 5 taller than the text.
        assertEquals(new Rectangle(96, 47 - m.getHeight(), m.stringWidth("<1>") + 9, m.getHeight() + 5), box);
        assertEquals(Color.YELLOW, at(img, 97, 50));
        assertEquals("slice 1 is not flagged", BG, at(img, 97, 151));
    }

    // Text: drawText

    Rectangle text(String s, int direction) {
        BufferedImage img = image(200, 200);
        // Draws in blue at (100,100) with the given direction code, then returns the extent of the
        // blue pixels.
        piechart.drawText(img, s, font, Color.BLUE, 100, 100, direction);
        return bounds(img, Color.BLUE);
    }

    @Test
    public void eachDirectionPlacesTheTextWhereItSays() {
        int h = metrics(font).getHeight();
        int w = metrics(font).stringWidth("II");
        Rectangle plain = text("II", 0);
        assertTrue(plain.x >= 100 && plain.y + plain.height <= 101);
        Rectangle right = text("II", 4);
        assertTrue(right.x >= 100 - w && right.x + right.width <= 101);
        Rectangle below = text("II", 5);
        assertTrue(below.y > 100 && below.y + below.height <= 101 + h);
        Rectangle down = text("I ", 1);  // the first character highest
        assertTrue(down.y + down.height <= 101 - 2 * h && down.y > 100 - 3 * h);
        Rectangle up = text("I ", 3);  // the first character at the point
        assertTrue(up.y + up.height <= 101 && up.y > 100 - h);
        Rectangle diagonal = text(" I", 2);
        int step = 7 * h / 10;
        assertTrue(diagonal.x >= 100 + step && diagonal.y + diagonal.height <= 101 - step);
    }

    // Formatting: formatNumber and padString

    @Test
    public void formatNumberGroupsThousandsWithSpaces() {
        // Thousands are grouped with spaces and the fraction is rounded to the given digits, so
        // .891 becomes .89.
        assertEquals("1 234 567.89", piechart.formatNumber(1234567.891, 2));
        assertEquals("1 005 003", piechart.formatNumber(1005003, 0));
        assertEquals("0.05", piechart.formatNumber(0.05, 2));
    }

    @Test
    public void formatNumberKeepsTheSignOfNegativesAndZeroWholeParts() {
        assertEquals("-1 005 003.5", piechart.formatNumber(-1005003.5, 1));
        assertEquals("-12.50", piechart.formatNumber(-12.5, 2));
        assertEquals("-0.25", piechart.formatNumber(-0.25, 2));
    }

    @Test
    public void formatNumberRoundsWithoutDecimalsUnder1000() {
        // 999.6 with no decimals comes out as 1000 with no space. A negative digit count acts like
        // zero, so -12.4 gives -12.
        assertEquals("1000", piechart.formatNumber(999.6, 0));
        assertEquals("-12", piechart.formatNumber(-12.4, -3));
    }

    @Test
    public void padStringJustifiesAndTruncates() {
        // Mode 0 pads on the right, mode 1 splits the padding with the extra space after the text,
        // and mode 2 pads on the left. A negative width returns the text unchanged.
        assertEquals("abc   ", piechart.padString("abc", 6, 0));
        assertEquals(" abc  ", piechart.padString("abc", 6, 1));
        assertEquals("   abc", piechart.padString("abc", 6, 2));
        assertEquals("abc", piechart.padString("abc", -1, 1));
        assertEquals("ab", piechart.padString("abcde", 2, 0));
        // Truncation follows the same modes: 0 keeps the start, 1 the middle and 2 the end.
        assertEquals("bcd", piechart.padString("abcde", 3, 1));
        assertEquals("de", piechart.padString("abcde", 2, 2));
    }
}
