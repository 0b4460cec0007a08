/*
 * Copies a raw PCM file to a new file, prefixed by a 44-byte WAV header whose size fields come
 * from the input file length. The fields, set by either constructor, give the sample rate, channel
 * count and read buffer size. convert derives the byte rate from them, writes the header through
 * writeWavHeader and then streams the samples across unchanged.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Wraps a raw PCM file in a 44-byte WAV header. Bits per sample is fixed at 16, while the channel
 * count, block align and byte rate come from the fields.
 */
public class PcmToWavConverter {
    public int sampleRate = 8000;
    /**
     * Only feeds getMinBufferSize; the header's channel count comes from channelCount.
     */
    public int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    public int channelCount = 2;
    public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Read chunk size for convert; it sets how many bytes each read copies, not what is written.
     */
    public int bufferSize;

    public PcmToWavConverter() {
        // 使用默认参数初始化
        this.bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
    }

    public PcmToWavConverter(int sampleRate, int channelConfig, int channelCount, int audioFormat) {
        // 使用自定义参数初始化
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.channelCount = channelCount;
        this.audioFormat = audioFormat;
        this.bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
    }

    public void convert(String inputPath, String outputPath) {
        // The sample rate goes in as the channelNum argument, which writeWavHeader stores in bytes
        // 24 to 27.
        long channelNum = sampleRate;
        int sampleBits = 16 * channelCount;
        // With the defaults, 16 * 2 = 32 bits per frame, so byteRate = 8000 * 32 / 8 = 32000 bytes
        // per second.
        long byteRate = sampleRate * sampleBits / 8;

        byte[] data = new byte[bufferSize];

        try (FileInputStream inputStream = new FileInputStream(inputPath);
             FileOutputStream outputStream = new FileOutputStream(outputPath)) {

            // Sizes are taken from the input length before copying; totalDataLen adds the 36
            // header bytes that follow the RIFF size field, so a 1000-byte input gives 1036.
            long totalAudioLen = inputStream.getChannel().size();
            long totalDataLen = totalAudioLen + 36;

            writeWavHeader(outputStream, totalAudioLen, totalDataLen, channelNum, channelCount, byteRate);

            int read;
            while ((read = inputStream.read(data)) != -1) {
                outputStream.write(data, 0, read);
            }

            inputStream.close();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void writeWavHeader(FileOutputStream outputStream, long totalAudioLen, long totalDataLen,
                                long channelNum, int channelCount, long byteRate) throws IOException {
        byte[] header = new byte[44];

        header[0] = 'R'; // RIFF
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';

        // Multi-byte fields are little-endian, low byte first: 1036 (0x40C) becomes 0x0C, 0x04,
        // 0x00, 0x00. Only the low 32 bits of each long are written.
        header[4] = (byte) (totalDataLen & 0xff);

        header[5] = (byte) ((totalDataLen >> 8) & 0xff);

        header[6] = (byte) ((totalDataLen >> 16) & 0xff);

        header[7] = (byte) ((totalDataLen >> 24) & 0xff);
        header[8] = 'W'; // WAVE
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f'; // fmt chunk
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        header[16] = 16; // size
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        header[20] = 1; // format
        header[21] = 0;
        header[22] = (byte) channelCount;
        header[23] = 0;
        header[24] = (byte) (channelNum & 0xff);
        header[25] = (byte) ((channelNum >> 8) & 0xff);
        header[26] = (byte) ((channelNum >> 16) & 0xff);
        header[27] = (byte) ((channelNum >> 24) & 0xff);
        header[28] = (byte) (byteRate & 0xff);
        header[29] = (byte) ((byteRate >> 8) & 0xff);
        header[30] = (byte) ((byteRate >> 16) & 0xff);
        header[31] = (byte) ((byteRate >> 24) & 0xff);
        // Bytes per frame at 16 bits per sample: 2 channels give 4.
        header[32] = (byte) (channelCount * 2); // block align
        header[33] = 0;
        header[34] = 16; // bits per sample
        header[35] = 0;
        header[36] = 'd'; // data chunk
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        header[40] = (byte) (totalAudioLen & 0xff);
        header[41] = (byte) ((totalAudioLen >> 8) & 0xff);
        header[42] = (byte) ((totalAudioLen >> 16) & 0xff);
        header[43] = (byte) ((totalAudioLen >> 24) & 0xff);

        outputStream.write(header, 0, 44);
    }
}
