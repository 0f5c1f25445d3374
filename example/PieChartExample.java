import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

// Writes a tilted 3-D pie chart to a PNG: java -cp target/classes example/PieChartExample.java chart.png 30 20 50
public class PieChartExample {
    public static void main(String[] args) throws Exception {
        int n = args.length - 1;
        double[] values = new double[n];
        double[] percents = new double[n];
        String[] labels = new String[n];
        String[] legend = new String[n];
        boolean[] boxed = new boolean[n];
        Color[] palette = {Color.RED, Color.BLUE, Color.GREEN, Color.ORANGE, Color.MAGENTA, Color.CYAN};
        Color[] colors = new Color[n];
        double sum = 0;
        for (int i = 0; i < n; i++) {
            values[i] = Double.parseDouble(args[i + 1]);
            sum += values[i];
        }
        for (int i = 0; i < n; i++) {
            percents[i] = 100 * values[i] / sum;
            labels[i] = "" + (char) ('A' + i);
            legend[i] = "Slice " + labels[i];
            boxed[i] = true;
            colors[i] = palette[i % palette.length];
        }

        boolean[] bDo = new boolean[8];
        bDo[0] = true;  // 3-D
        bDo[3] = true;  // slice labels
        bDo[5] = true;  // legend
        bDo[6] = true;  // percentages
        int[] iDo = new int[13];
        iDo[0] = n;     // slices
        iDo[1] = 3;     // push-out
        iDo[3] = 200;   // pie width
        iDo[5] = 60;    // x
        iDo[6] = 90;    // y
        iDo[7] = 12;    // 3-D thickness
        iDo[11] = 1;    // titles
        String[] sDo = new String[16];
        sDo[10] = "Pie chart";
        sDo[13] = "Legend";
        sDo[14] = "n=";
        Font[] fo = new Font[16];
        fo[10] = new Font("SansSerif", Font.BOLD, 18);
        fo[13] = new Font("SansSerif", Font.PLAIN, 11);
        fo[14] = new Font("SansSerif", Font.BOLD, 12);
        fo[15] = new Font("SansSerif", Font.PLAIN, 12);
        Color[] cDo = new Color[23];
        cDo[10] = Color.BLACK;       // header
        cDo[17] = Color.DARK_GRAY;   // labels and box frames
        cDo[18] = Color.YELLOW;      // box fill
        cDo[20] = Color.WHITE;       // legend fill
        cDo[21] = Color.BLACK;       // legend frame
        cDo[22] = Color.BLACK;       // legend text
        int[][] textAt = new int[14][2];
        textAt[10] = new int[] {20, 30};
        textAt[13] = new int[] {360, 90};
        int angle = 50;

        // drawPie doubles every position and size, so the slices go onto an image twice the chart's size.
        BufferedImage pie = new BufferedImage(1000, 700, BufferedImage.TYPE_INT_ARGB);
        piechart.drawPie(pie, values, boxed, labels, null, null, colors, bDo, iDo, sDo, textAt, fo, cDo, legend, angle);
        BufferedImage chart = new BufferedImage(500, 350, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = chart.createGraphics();
        g.setColor(new Color(235, 240, 250));
        g.fillRect(0, 0, 500, 350);
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(pie, 0, 0, 500, 350, null);
        g.dispose();

        piechart.drawChart(chart, values, percents, boxed, labels, new int[0][], new BufferedImage[0], colors, bDo, iDo, sDo, textAt, fo, cDo, legend, angle,
                new String[] {"Values: " + String.join(", ", java.util.Arrays.copyOfRange(args, 1, args.length))},
                new Color[] {Color.DARK_GRAY}, new Font[] {new Font("SansSerif", Font.ITALIC, 12)}, new int[][] {{20, 335}});
        // The value boxes go on the slices: a negative push-out pulls their radius in to half the pie's.
        int[] inner = iDo.clone();
        inner[1] = -iDo[3] / 4;
        piechart.drawSliceLabels(chart, values, boxed, labels, null, null, colors, bDo, inner, sDo, textAt, fo, cDo, legend, angle);
        ImageIO.write(chart, "png", new File(args[0]));
    }
}
